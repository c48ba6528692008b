/*
 * Empty subclass that takes all its behaviour from DynamicPermissionsActivity.
 */
package com.fenvarix.dieci.helpers;

import com.fenvarix.wacclientlib.helpers.DynamicPermissionsActivity;

public class LocationActivity extends DynamicPermissionsActivity {
}

package com.fenvarix.dieci.events;

import android.app.Activity;

// Its screen lies outside this project.
public class EventsList extends Activity {
}

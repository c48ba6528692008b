package com.fenvarix.dieci.imagegallery;

import android.app.Activity;

// Its screen lies outside this project.
public class ImageAlbum extends Activity {
}

package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the styled-toast library, which no registry here serves: a plain Android Toast
 * with the message. The type (1 success ... 3 error) only chose the library's colours and icon.
 */
public class FancyToast {

    public static Toast makeText(Context context, String message, int duration, int type) {
        return Toast.makeText(context, message, duration);
    }
}

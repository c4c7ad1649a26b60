/*
 * Stand-in for a Pushwoosh push's data (see com.pushwoosh.PushManager): reads the push bundle's
 * fields by their names (header, message, ticker, sound, vibration, icon colour "ibc" as #rrggbb).
 */
package com.pushwoosh.notification;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

public class PushData {
    private final Bundle extras;

    public PushData(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getHeader() {
        return extras.getString("header");
    }

    public String getMessage() {
        return extras.getString("message");
    }

    public String getTicker() {
        String ticker = extras.getString("ticker");
        return ticker != null ? ticker : getMessage();
    }

    /**
     * A fixed system icon; the icon the push names is not read.
     */
    public int getSmallIcon() {
        return android.R.drawable.stat_notify_chat;
    }

    /**
     * No image is loaded here, so big picture and large icon are always null.
     */
    public Bitmap getBigPicture() {
        return null;
    }

    public Bitmap getLargeIcon() {
        return null;
    }

    public Integer getIconBackgroundColor() {
        String color = extras.getString("ibc");
        try {
            return color == null ? null : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getSound() {
        return extras.getString("sound");
    }

    public boolean getVibration() {
        return "1".equals(extras.getString("vibration"));
    }
}

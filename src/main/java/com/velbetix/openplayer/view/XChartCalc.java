/*
 * Finds where a line segment ends, given its start point, its length and an angle in degrees, and
 * keeps the result in x and y for the getters. Because screen y grows downward, angles turn
 * clockwise: 90 points down and 270 points up.
 */
package com.velbetix.openplayer.view;

public class XChartCalc {
    /**
     * Hold the result of the last calculation; both are 0 before any call.
     */
    private float x = 0, y = 0;

    // Computes the end point of a line from a start point, a length and an angle in degrees
    public void calcEndPoint(float startX, float startY, float lineLength, float angle) {
        float radian;
        // Each range is reduced to an acute angle, and the signs are set by quadrant. Example: 120
        // degrees uses 60, so x = startX - 0.5 * length and y = startY + 0.866 * length. Angles
        // below 0 fall into this first branch. Angles of 360 or more fall into the last branch.
        if (angle < 90) {
            radian = (float) (angle * Math.PI / 180f);
            x = (float) Math.cos(radian) * lineLength + startX;
            y = (float) Math.sin(radian) * lineLength + startY;
        } else if (angle == 90) {
            x = startX;
            y = startY + lineLength;
        } else if (angle > 90 && angle < 180) {
            radian = (float) ((180 - angle) * Math.PI / 180f);
            x = startX - (float) Math.cos(radian) * lineLength;
            y = (float) Math.sin(radian) * lineLength + startY;
        } else if (angle == 180) {
            x = startX - lineLength;
            y = startY;
        } else if (angle > 180 && angle < 270) {
            radian = (float) ((angle - 180) * Math.PI / 180f);
            x = startX - (float) Math.cos(radian) * lineLength;
            y = startY - (float) Math.sin(radian) * lineLength;
        } else if (angle == 270) {
            x = startX;
            y = (float) (startY - lineLength);
        } else {
            radian = (float) ((360 - angle) * Math.PI / 180f);
            x = (float) Math.cos(radian) * lineLength + startX;
            y = startY - (float) Math.sin(radian) * lineLength;
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

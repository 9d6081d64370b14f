// Stand-in for ShowcaseView's Target (the served build lacks members the code calls): a point to showcase.
package com.github.amlcurran.showcaseview.targets;

import android.graphics.Point;

public interface Target {

    /** The point to showcase, in window coordinates. */
    Point getPoint();
}

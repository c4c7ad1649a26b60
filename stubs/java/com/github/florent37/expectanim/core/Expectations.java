/* Part of the ExpectAnim replacement (see ..ExpectAnim): the expectations the app asks for. */
package com.github.florent37.expectanim.core;

import android.view.View;

import com.github.florent37.expectanim.core.position.PositionAnimExpectation;

public class Expectations {

    public static PositionAnimExpectation alignTop(View otherView) {
        return new PositionAnimExpectation(otherView, true);
    }

    public static PositionAnimExpectation alignBottom(View otherView) {
        return new PositionAnimExpectation(otherView, false);
    }
}

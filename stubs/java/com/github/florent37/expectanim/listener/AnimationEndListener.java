/* Part of the ExpectAnim replacement (see ..ExpectAnim): told when an animation has ended. */
package com.github.florent37.expectanim.listener;

import com.github.florent37.expectanim.ExpectAnim;

public interface AnimationEndListener {
    void onAnimationEnd(ExpectAnim expectAnim);
}

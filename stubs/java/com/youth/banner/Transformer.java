// Stand-in for com.youth.banner.Transformer (banner 1.4): page animation names; this banner switches pages without animation.
package com.youth.banner;

public class Transformer {
    public static final Transformer Default = new Transformer();
}

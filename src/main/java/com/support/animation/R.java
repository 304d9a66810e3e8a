package com.support.animation;

public final class R {
}

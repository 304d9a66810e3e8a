package com.support.scroll;

public final class R {
}

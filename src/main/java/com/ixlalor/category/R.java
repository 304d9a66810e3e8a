package com.ixlalor.category;

public final class R {
}

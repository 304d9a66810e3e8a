package com.oplus.coreapp.appfeature.helper;

public final class R {
}

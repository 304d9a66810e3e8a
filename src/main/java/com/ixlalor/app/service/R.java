package com.ixlalor.app.service;

public final class R {
}

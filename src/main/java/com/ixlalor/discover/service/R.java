package com.ixlalor.discover.service;

public final class R {
}

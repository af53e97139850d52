package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's overlay description. */
public abstract class OverlayOptions {
}

/*
 * Stand-in for the Tencent raster map SDK, which no registry here serves (only what the app calls).
 */
package com.tencent.mapsdk.raster.model;

public class TencentMapOptions {
}

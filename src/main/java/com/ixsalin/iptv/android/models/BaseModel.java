package com.ixsalin.iptv.android.models;

/**
 * Common type of the items the lists show (channels, their EPG wrappers, movies, series, episodes).
 */
public class BaseModel {
}

package com.didi.map.certificateencryption;

/**
 * Stand-in for a map SDK network class that the RPC annotations name.
 */
public class RootCATransporter {
}

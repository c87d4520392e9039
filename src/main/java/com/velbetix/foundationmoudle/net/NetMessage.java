package com.velbetix.foundationmoudle.net;

/**
 * Identifies the request a network result belongs to; passed back to the listener with the
 * result.
 */
public class NetMessage {
}

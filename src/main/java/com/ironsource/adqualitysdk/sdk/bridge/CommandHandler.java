package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * An object the bridge's script drives by command: the command's name and arguments in, its
 * result out (null for a command that only sets).
 */
public interface CommandHandler {
    /**
     * Return null when the command only sets something and has no result.
     */
    Object handleCommand(String command, List<Object> args, CallContext context);
}

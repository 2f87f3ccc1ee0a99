package com.evvivo.common.runtime.internal;

/**
 * Runtime errors; an error's code is its ordinal plus 1000.
 */
enum RuntimeError {
    UnableToGetWindowServiceFromContext
}

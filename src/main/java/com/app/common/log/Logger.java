package com.app.common.log;

public interface Logger {
}

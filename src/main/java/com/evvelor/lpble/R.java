package com.evvelor.lpble;

public final class R {
  private R() {}
}

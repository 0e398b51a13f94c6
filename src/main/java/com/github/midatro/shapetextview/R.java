package com.github.midatro.shapetextview;

public final class R {
  private R() {}

  public static final class color {
    public static final int round = 0x7f0602e3;

    public static final int round_square = 0x7f0602e4;

    public static final int square = 0x7f0602ef;

    private color() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120094;

    private string() {}
  }
}

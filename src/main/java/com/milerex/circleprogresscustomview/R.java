package com.milerex.circleprogresscustomview;

public final class R {
   public static final class attr {
      public static final int colorBaseFill = 2130772051;
      public static final int colorBaseStroke = 2130772052;
      public static final int colorDone = 2130772049;
      public static final int colorProgress = 2130772048;
      public static final int colorWrong = 2130772050;
      public static final int colorWrongStroke = 2130772053;
      public static final int fullProgressPosition = 2130772058;
      public static final int isInError = 2130772061;
      public static final int progress = 2130772054;
      public static final int progressPeriodMills = 2130772056;
      public static final int shouldInit = 2130772060;
      public static final int startProgressPosition = 2130772057;
      public static final int strokeWidth = 2130772055;
      public static final int style = 2130772059;
   }

   public static final class string {
      public static final int app_name = 2131165268;
   }

   public static final class styleable {
      public static final int[] CircleProgressView = new int[]{2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053,
            2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061};
      public static final int CircleProgressView_colorBaseFill = 3;
      public static final int CircleProgressView_colorBaseStroke = 4;
      public static final int CircleProgressView_colorDone = 1;
      public static final int CircleProgressView_colorProgress = 0;
      public static final int CircleProgressView_colorWrong = 2;
      public static final int CircleProgressView_colorWrongStroke = 5;
      public static final int CircleProgressView_fullProgressPosition = 10;
      public static final int CircleProgressView_isInError = 13;
      public static final int CircleProgressView_progress = 6;
      public static final int CircleProgressView_progressPeriodMills = 8;
      public static final int CircleProgressView_shouldInit = 12;
      public static final int CircleProgressView_startProgressPosition = 9;
      public static final int CircleProgressView_strokeWidth = 7;
      public static final int CircleProgressView_style = 11;
   }
}

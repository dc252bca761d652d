/*
 * Holds one style resource id as a constant in a class that cannot be instantiated.
 */
package com.google.android.play.core.client;

public final class R$style {
  public static final int Theme_PlayCore_Transparent = 2132017825;
  
  private R$style() {}
}

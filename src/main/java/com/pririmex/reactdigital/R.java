package com.pririmex.reactdigital;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}
}

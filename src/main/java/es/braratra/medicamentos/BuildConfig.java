package es.braratra.medicamentos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.braratra.medicamentos";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "acsa";
  public static final int VERSION_CODE = 4011701;
  public static final String VERSION_NAME = "4.1.17";
}

package ca.gc.cra.db.framework;

/**
 * Marker for the value objects of the data framework; it declares no member of its own.
 */
public interface Constants {
}

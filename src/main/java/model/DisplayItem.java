package model;

/**
 * An item a delegate-based list can show (paket, unit, header, information card).
 */
public interface DisplayItem {
}

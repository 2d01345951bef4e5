/*
 * Exposes a single permission name as a constant in a nested class.
 */
package vn.zenridor.robot;

public final class Manifest {
public static final class permission {
public static final String C2D_MESSAGE = "vn.zenridor.robot.permission.C2D_MESSAGE";

}
}

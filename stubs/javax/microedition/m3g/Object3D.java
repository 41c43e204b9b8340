/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g): no registry serves M3G, so this
 * type only lets the game hold the root objects that Loader returns.
 */
package javax.microedition.m3g;

public abstract class Object3D {
}

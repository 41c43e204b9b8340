/*
 * Stand-in for the JSR 184 renderer (javax.microedition.m3g): the game declares a Fog field and
 * never uses it, so this is a type only.
 */
package javax.microedition.m3g;

public class Fog extends Object3D {
}

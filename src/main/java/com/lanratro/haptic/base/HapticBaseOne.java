/*
 * Declares an empty abstract type that cannot be instantiated and adds no members to its
 * subclasses.
 */
package com.lanratro.haptic.base;

abstract public class HapticBaseOne {
}

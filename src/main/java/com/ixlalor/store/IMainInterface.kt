/*
 * Empty marker interface with no members and no behavior of its own.
 */
package com.ixlalor.store

interface IMainInterface {

}

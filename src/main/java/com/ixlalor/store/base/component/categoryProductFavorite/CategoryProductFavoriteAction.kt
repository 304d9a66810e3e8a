/*
 * Declares an empty class with no members or behavior.
 */
package com.ixlalor.store.base.component.categoryProductFavorite

class CategoryProductFavoriteAction {

}

/*
 * Navigation hooks from a place item to a shop's detail or the magazine.
 */
package com.elvalia.cmall.interfaces;

import com.elvalia.cmall.common.model.Shop;

public interface PlaceItemNavigator {
    void openShopDetail(Shop shop);

    void openMagazine();
}

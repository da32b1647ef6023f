/*
 * Declares an abstract listener with an empty body, so subclasses inherit everything from the a_2
 * base class.
 */
package com.brinedor.purchase.listener

import g.a_2

abstract class OnPurchaseClickListener() : a_2() {

}

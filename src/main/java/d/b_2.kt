@file:JvmName("b_2")

package d

import M.x_2

// Local whose default value is null
@JvmField
public val a_5 = x_2.c { null }

/*
 * Holds one top-level integer constant, seen from Java as a static member of BloodConfigKt.
 */
@file:JvmName("BloodConfigKt")

package com.jalrelia.db.room.config

const val PC300_GLU_427B = 9

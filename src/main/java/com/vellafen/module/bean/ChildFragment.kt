package com.vellafen.module.bean

/** The page that the media cleanup screen (CyleLorActivity) shows: images, videos or documents. */
enum class ChildFragment { IMG, VIDEO, DOCUMENT }

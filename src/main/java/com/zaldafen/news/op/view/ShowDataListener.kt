package com.zaldafen.news.op.view

/** Hears the rows a list page shows. */
interface ShowDataListener

package com.zaldafen.news.op.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/** The pull-to-refresh header of the news lists. */
class CustomClassHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ClassicsHeader(context, attrs)

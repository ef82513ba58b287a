// Stand-in for BannerViewPager's BaseViewHolder (the library is served by no registry here).
package com.zhpan.bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

/*
 * Binds an optional list of family face entries into RecyclerView rows, each showing a
 * circle-cropped photo and a name. Tapping a row opens FaceFamilyShowActivity with that entry's
 * nonInductive flag, photo url and id. It is started for a result with request code 17 from the
 * hosting activity, which must therefore be the adapter's context.
 */
package com.brirolor.meiguanggong.pages.self.face

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.bean.UNServiceFaceFamily
import com.brirolor.meiguanggong.databinding.AdapterAddFamilyFaceBinding
import com.un.base.network.http.GlideApp
import com.un.mvvm.ui.util.onClick

class AddFaceFamilyAdapter(val context: Context,
                           val familyDatas: List<UNServiceFaceFamily.UNServiceFamilyData>?
) : RecyclerView.Adapter<AddFaceFamilyAdapter.AddFaceFamilyViewHolder>(){
    inner class AddFaceFamilyViewHolder(val adapterAddFamilyFaceBinding: AdapterAddFamilyFaceBinding) :
        RecyclerView.ViewHolder(adapterAddFamilyFaceBinding.root)

    override fun getItemCount(): Int {
        /**
         * A null list yields zero rows, so onBindViewHolder is not reached while the list is null.
         */
        return (familyDatas?.size ?: 0)
    }

    override fun onBindViewHolder(holder: AddFaceFamilyViewHolder, position: Int) {
        familyDatas?.let {
            // The head icon is used both while loading and when the URL fails or is missing.
            GlideApp.with(context)
                .load(familyDatas[position].faceUrl)
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.adapterAddFamilyFaceBinding.familyFaceImg)
            holder.adapterAddFamilyFaceBinding.familyFaceName.text = familyDatas[position].name
            holder.itemView.onClick {
                var intent = Intent(this.context, FaceFamilyShowActivity::class.java)
                var datas = familyDatas[position]
                intent.putExtra("NoFeelingSwitch", datas.nonInductive)
                intent.putExtra("url", datas.faceUrl)
                intent.putExtra("familyId", datas.id)
                // The context passed to the constructor must be a FragmentActivity, or this cast
                // throws when a row is tapped.
                var activity = this.context as FragmentActivity
                activity.startActivityForResult(intent, 17)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddFaceFamilyViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return AddFaceFamilyViewHolder(AdapterAddFamilyFaceBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}

/*
 * Adapts a Bitmap transformation so that it can run on Drawable resources. transform gets the
 * Glide bitmap pool and converts the drawable into a pooled bitmap resource at the requested size.
 * It then runs the wrapped transformation on that bitmap and wraps any changed result back up as a
 * lazily built drawable resource. When the conversion gives null, the flag chosen at construction
 * decides whether to throw or to hand back the input unchanged. Equality, the hash and the disk
 * cache key all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.security.MessageDigest;

/**
 * 用于转换存储在({@link android.graphics.drawable.Drawable Drawables})中的资源的
 * {@link Transformation} 的包装。
 *
 * <p>此类先把{@link Drawable}转换为{@link Bitmap}，再应用内部包装的
 * {@link Transformation}，最后把转换后的{@link Bitmap}包装成
 * {@link BitmapDrawable}的{@link Resource}返回。</p>
 */
public class DrawableTransformation implements Transformation<Drawable> {

  private final Transformation<Bitmap> bitmapTransformation;//将bitmap transform给包装起来
  private final boolean failOnUnconvertible;//如果要转为bitmap,没有转化成功，是否要抛异常

  //传入一个Transformation<Bitmap>
  //构造一个包含内部的{@link Transformation<Bitmap>}的{@link Transformation<Drawable>}
  public DrawableTransformation(Transformation<Bitmap> bitmapTransformation,
                                boolean failOnUnconvertible) {
    this.bitmapTransformation = bitmapTransformation;
    this.failOnUnconvertible = failOnUnconvertible;
  }

  //内部的Resource<Bitmap>转换得到{@link Resource<Drawable>}.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Resource<Drawable> wrapResource(Context context, Resource<Bitmap> resource) {
    // The double cast through the raw Resource type is needed because the lazy resource is typed
    // on BitmapDrawable, not Drawable; generics are erased, so the cast changes nothing at
    // runtime.
    return (Resource<Drawable>) (Resource) LazyBitmapDrawableResource.obtain(context.getResources(), resource);
  }

  @Override
  public boolean equals(Object o) {
    // Only the wrapped transformation is compared. Two instances that differ only in
    // failOnUnconvertible are therefore equal and, by hashCode below, share a hash.
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return bitmapTransformation.equals(other.bitmapTransformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return bitmapTransformation.hashCode();
  }
  //进行transform
//context 上下文
//Resource<Drawable>类型的变换，所以入参需要不为null
//宽高
  @Override
  @NonNull
  public Resource<Drawable> transform(
      @NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();//拿到bitmap池
    Drawable drawable = resource.get();//拿到Drawble

    //尝试将drawable转化为Resource<Bitmap>
    Resource<Bitmap> bitmapResource =
        DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

    //如果转化失败的话
    if (bitmapResource == null) {
      if (failOnUnconvertible) {
        //抛执行错误
        throw new IllegalArgumentException(
            "Unable to convert " + drawable + " to a Bitmap");
      } else {
        // With the flag off, the caller gets back the very resource it passed in, neither changed
        // nor recycled.
        return resource;
      }
    }

    //用内部的bitmap变换进行变换
    Resource<Bitmap> transformed =
        bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
    //变换后的bitmap resource与转换生成的bitmap resource相同，回收后直接返回原resource
    if (transformed.equals(bitmapResource)) {
      // The converted bitmap was made only for this call, and the caller keeps the original
      // drawable resource, so the converted copy is released here.
      transformed.recycle();
      return resource;
    } else {
      //否者重新构造一个Resource<Drawable>返回
      return wrapResource(context, transformed);
    }
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // This wrapper's disk cache key is the same as the wrapped transformation's;
    // failOnUnconvertible adds nothing to it.
    bitmapTransformation.updateDiskCacheKey(messageDigest);
  }

  @SuppressWarnings("unchecked")
  public Transformation<BitmapDrawable> asBitmapDrawable() {
    // The unchecked cast through a wildcard does nothing at runtime and lets this same instance be
    // passed where a BitmapDrawable transformation is expected.
    return (Transformation<BitmapDrawable>) (Transformation<?>) this;
  }
}

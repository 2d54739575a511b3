/*
 * TextView subclass with the same fallback as the EditText variant. When a framework
 * text-selection-handle getter throws, the exception is logged. The handle's resource id is then
 * read from a named field by reflection and loaded from the RePlugin host context's resources.
 * Callers receive null only when both attempts fail.
 */
package cn.cytenix.replugin.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qihoo360.replugin.RePlugin;

import provider.ReflectionHelper;
import provider.SdkLogger;

import java.lang.reflect.Field;

public class TextViewRePlugin extends TextView
{
    public TextViewRePlugin(Context context)
    {
        super(context);
    }

    public TextViewRePlugin(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextViewRePlugin(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

    }

    // Reads a drawable resource id from the named field and loads it from the host's resources
    public final Drawable loadDrawableByField(String fieldName)
    {
        try
        {
            // A wrong field name, a non-int field or a resource id unknown to the host all end in
            // the catch block, which logs and returns null.
            Field field = ReflectionHelper.findField(this, fieldName);

            // The drawable is looked up in the host's resources, not this view's context, so the
            // id must be valid in the host package.
            return RePlugin.getHostContext().getResources().getDrawable(field.getInt(this));
        }catch(Exception e)
        {
            SdkLogger.logException(e);
            return null;
        }
    }


    @Override
    public Drawable getTextSelectHandle() {
        Drawable drawable = null;
        try
        {
            drawable = super.getTextSelectHandle();
        }catch(Exception e)
        {
            SdkLogger.logException(e);
            // The fallback runs only when the superclass getter throws; a normal null from the
            // superclass is returned unchanged.
            drawable = loadDrawableByField("mTextSelectHandleRes");
        }
        return drawable;
    }

    @Override
    public Drawable getTextSelectHandleLeft() {
        Drawable drawable = null;
        try
        {
            drawable = super.getTextSelectHandleLeft();
        }catch(Exception e)
        {
            SdkLogger.logException(e);
            drawable = loadDrawableByField("mTextSelectHandleLeftRes");
        }
        return drawable;
    }

    @Override
    public Drawable getTextSelectHandleRight() {
        Drawable drawable = null;
        try
        {
            drawable = super.getTextSelectHandleRight();
        }catch(Exception e)
        {
            SdkLogger.logException(e);
            drawable = loadDrawableByField("mTextSelectHandleRightRes");
        }
        return drawable;
    }
}

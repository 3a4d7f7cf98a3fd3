// Stands in for the Sharp SVG library (com.pixplicity.sharp.Sharp): reads an SVG asset and draws it
// into a Picture with AndroidSVG. The element listener gets the paint and may set its colour; that
// colour then fills every shape of the drawing.
package com.pixplicity.sharp;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.RectF;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.util.Locale;

public class Sharp {
    public static final String TAG = "Sharp";

    /** AndroidSVG's size for a document that gives neither width, height nor viewBox. */
    private static final int DEFAULT_SIZE = 512;

    private final AssetManager assets;
    private final String path;
    private OnSvgElementListener mOnElementListener;

    private Sharp(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public static Sharp loadAsset(AssetManager assets, String path) {
        return new Sharp(assets, path);
    }

    public Sharp setOnElementListener(OnSvgElementListener listener) {
        mOnElementListener = listener;
        return this;
    }

    public SharpPicture getSharpPicture() {
        SVG svg;
        try {
            svg = SVG.getFromAsset(assets, path);
        } catch (IOException | SVGParseException e) {
            throw new RuntimeException("Cannot read the SVG asset " + path, e);
        }
        RectF viewBox = svg.getDocumentViewBox();
        int width = size(svg.getDocumentWidth(), viewBox == null ? -1 : viewBox.width());
        int height = size(svg.getDocumentHeight(), viewBox == null ? -1 : viewBox.height());

        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(width, height);
        RenderOptions options = RenderOptions.create().viewPort(0, 0, width, height);
        if (mOnElementListener != null) {
            RectF bounds = new RectF(0, 0, width, height);
            ColorPaint paint = new ColorPaint();
            // The listener is called once for the whole document, with a null id, unlike Sharp,
            // which calls it for each element.
            mOnElementListener.onSvgElement(null, svg, bounds, canvas, bounds, paint);
            if (paint.colorSet) {
                int color = paint.getColor();
                options.css(String.format(Locale.ROOT, "*:not([fill=none]) { fill: #%06X; fill-opacity: %.3f; }",
                        color & 0xFFFFFF, Color.alpha(color) / 255f));
            }
        }
        svg.renderToCanvas(canvas, options);
        picture.endRecording();
        return new SharpPicture(picture);
    }

    private static int size(float documentSize, float viewBoxSize) {
        if (documentSize > 0) {
            return (int) Math.ceil(documentSize);
        }
        return viewBoxSize > 0 ? (int) Math.ceil(viewBoxSize) : DEFAULT_SIZE;
    }

    /** The paint handed to the listener; remembers whether the listener chose a colour. */
    private static final class ColorPaint extends Paint {
        boolean colorSet;

        ColorPaint() {
            super(Paint.ANTI_ALIAS_FLAG);
        }

        @Override
        public void setColor(int color) {
            super.setColor(color);
            colorSet = true;
        }
    }
}

// Stand-in for the puzzle (collage) library com.xiaopo.flying.puzzle (see PuzzleLayout): the view that
// shows a PuzzleLayout with one photo (piece) in each of its areas.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each piece's bitmap, centre-cropped, in its area of the layout, inset by the piece padding
 * and with rounded corners of the piece radian; lines are drawn along the areas and around the
 * whole. A touch selects the piece under it (the handling piece), which rotate and the flips act
 * on; with none selected they act on the first piece.
 */
public class PuzzleView extends View {
    private static class Piece {
        final Bitmap bitmap;
        float rotation;
        boolean flipX;
        boolean flipY;

        Piece(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private PuzzleLayout puzzleLayout;
    private final List<Piece> pieces = new ArrayList<>();
    private int handling = -1;
    private boolean touchEnable;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private int lineSize = 4;
    private float piecePadding;
    private float pieceRadian;
    private int animateDuration;
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        handling = -1;
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) {
            pieces.add(new Piece(bitmap));
        }
        invalidate();
    }

    public void clearPieces() {
        pieces.clear();
        handling = -1;
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setPiecePadding(float piecePadding) {
        this.piecePadding = piecePadding;
        invalidate();
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPieceRadian(float pieceRadian) {
        this.pieceRadian = pieceRadian;
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    /** Kept for the caller; pieces change at once here, without animation. */
    public void setAnimateDuration(int animateDuration) {
        this.animateDuration = animateDuration;
    }

    public void rotate(float degrees) {
        Piece piece = target();
        if (piece != null) {
            piece.rotation = (piece.rotation + degrees) % 360;
            invalidate();
        }
    }

    public void flipHorizontally() {
        Piece piece = target();
        if (piece != null) {
            piece.flipX = !piece.flipX;
            invalidate();
        }
    }

    public void flipVertically() {
        Piece piece = target();
        if (piece != null) {
            piece.flipY = !piece.flipY;
            invalidate();
        }
    }

    public void clearHandling() {
        handling = -1;
        invalidate();
    }

    private Piece target() {
        if (handling >= 0 && handling < pieces.size()) {
            return pieces.get(handling);
        }
        return pieces.isEmpty() ? null : pieces.get(0);
    }

    /** The area's corners in this view's pixels, moved inwards by inset along every edge. */
    private PointF[] corners(PointF[] area, float inset) {
        int n = area.length;
        PointF[] points = new PointF[n];
        for (int i = 0; i < n; i++) {
            points[i] = new PointF(area[i].x * getWidth(), area[i].y * getHeight());
        }
        if (inset <= 0) {
            return points;
        }
        PointF[] inner = new PointF[n];
        for (int i = 0; i < n; i++) {
            float[] previous = insetEdge(points[(i + n - 1) % n], points[i], inset);
            float[] next = insetEdge(points[i], points[(i + 1) % n], inset);
            float dax = previous[2] - previous[0], day = previous[3] - previous[1];
            float dbx = next[2] - next[0], dby = next[3] - next[1];
            float t = ((next[0] - previous[0]) * dby - (next[1] - previous[1]) * dbx) / (dax * dby - day * dbx);
            inner[i] = new PointF(previous[0] + t * dax, previous[1] + t * day);
        }
        return inner;
    }

    /** The edge from a to b moved by inset towards the inside of a clockwise polygon. */
    private static float[] insetEdge(PointF a, PointF b, float inset) {
        float dx = b.x - a.x, dy = b.y - a.y;
        float length = (float) Math.hypot(dx, dy);
        float nx = -dy / length * inset, ny = dx / length * inset;
        return new float[]{a.x + nx, a.y + ny, b.x + nx, b.y + ny};
    }

    private static Path path(PointF[] corners) {
        Path path = new Path();
        path.moveTo(corners[0].x, corners[0].y);
        for (int i = 1; i < corners.length; i++) {
            path.lineTo(corners[i].x, corners[i].y);
        }
        path.close();
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        List<PointF[]> areas = puzzleLayout.getAreas();
        piecePaint.setPathEffect(pieceRadian > 0 ? new CornerPathEffect(pieceRadian) : null);
        for (int i = 0; i < areas.size(); i++) {
            Path path = path(corners(areas.get(i), piecePadding));
            Piece piece = i < pieces.size() ? pieces.get(i) : null;
            if (piece == null || piece.bitmap == null) {
                piecePaint.setShader(null);
                piecePaint.setColor(Color.LTGRAY);
            } else {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                piecePaint.setShader(shader(piece, bounds));
            }
            canvas.drawPath(path, piecePaint);
        }
        linePaint.setStrokeWidth(lineSize);
        linePaint.setColor(Color.WHITE);
        if (needDrawLine) {
            for (PointF[] area : areas) {
                canvas.drawPath(path(corners(area, 0)), linePaint);
            }
        }
        if (needDrawOuterLine) {
            canvas.drawRect(lineSize / 2f, lineSize / 2f, getWidth() - lineSize / 2f, getHeight() - lineSize / 2f, linePaint);
        }
        if (handling >= 0 && handling < areas.size()) {
            linePaint.setColor(0xFFFF4081);
            canvas.drawPath(path(corners(areas.get(handling), piecePadding)), linePaint);
        }
    }

    /** The piece's bitmap centre-cropped into bounds, then rotated and flipped about their centre. */
    private static Shader shader(Piece piece, RectF bounds) {
        int width = piece.bitmap.getWidth(), height = piece.bitmap.getHeight();
        boolean turned = Math.round(piece.rotation / 90) % 2 != 0;
        float scale = Math.max(bounds.width() / (turned ? height : width), bounds.height() / (turned ? width : height));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.centerX() - width * scale / 2, bounds.centerY() - height * scale / 2);
        matrix.postRotate(piece.rotation, bounds.centerX(), bounds.centerY());
        matrix.postScale(piece.flipX ? -1 : 1, piece.flipY ? -1 : 1, bounds.centerX(), bounds.centerY());
        BitmapShader shader = new BitmapShader(piece.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || puzzleLayout == null) {
            return false;
        }
        // Only a press is acted on here, to pick the handling piece. The library's PuzzleView also
        // lets pieces be dragged and zoomed and lines be moved by touch, which this stub does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handling = -1;
            List<PointF[]> areas = puzzleLayout.getAreas();
            for (int i = 0; i < areas.size(); i++) {
                Region region = new Region();
                region.setPath(path(corners(areas.get(i), 0)), new Region(0, 0, getWidth(), getHeight()));
                if (region.contains((int) event.getX(), (int) event.getY())) {
                    handling = i;
                    break;
                }
            }
            invalidate();
        }
        return true;
    }
}

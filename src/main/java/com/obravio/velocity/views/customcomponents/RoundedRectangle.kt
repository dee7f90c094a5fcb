package com.obravio.velocity.views.customcomponents

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import com.obravio.velocity.app_interfaces.ServiceInterface

/**
 * the Rounded rect. This isn't a property of what is being show, it's used just to put a nice rounded corner
 * round everything that needs to have one. You can set all parameters, or just the background.
 */
class RoundedRectangle : PaintDrawable, ServiceInterface {

    /**
     * Corner radius shared by all four corners unless the radius constructor replaces it.
     */
    private val acorner = displayService.scaled(15).toFloat()
    /**
     * Eight values give an x and y radius for each of the four corners. It is a var because the
     * radius constructor overwrites it before createit runs.
     */
    private var roundedCorner = floatArrayOf(acorner, acorner, acorner, acorner, acorner, acorner, acorner, acorner)
    private val thecolour: IntArray

    //one colour for each gradient stop
    constructor(c1x: Int, c2x: Int, c3x: Int, c4x: Int) : super() {
        // The four colours pair with the four gradient stops in createit, so the counts must
        // match.
        thecolour = intArrayOf(c1x, c2x, c3x, c4x)
        createit()
    }

    //one colour for everything
    constructor(mycolour: String) : super() {
        // parseColor throws IllegalArgumentException for a string it cannot parse.
        val parseColor = Color.parseColor(mycolour)
        thecolour = intArrayOf(parseColor, parseColor, parseColor, parseColor)
        createit()
    }

    //one colour for everything and a user-specified radius
    constructor(mycolour: String, radius: Int) : super() {
        val f = displayService.scaled(radius).toFloat()
        roundedCorner = floatArrayOf(f, f, f, f, f, f, f, f)

        val parseColor = Color.parseColor(mycolour)
        thecolour = intArrayOf(parseColor, parseColor, parseColor, parseColor)
        createit()
    }

    /**
     * make it into a nice roundie.
     */
    private fun createit() {
        val factory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // Over 30 px vertically, c1 blends to c2 for the first 15, then jumps to c3 and
                // blends to c4, repeating down the shape. Single-colour constructors give a flat
                // fill.
                return LinearGradient(
                    0f, 0f,
                    0f, 30f,
                    thecolour,
                    floatArrayOf(0f, 0.5f, 0.5f, 1f), //this effectively is step [ie TileMode.REPEAT)
                    Shader.TileMode.REPEAT
                )
            }
        }
        //apply the rounded shape and the gradient
        this.setShape(RoundRectShape(roundedCorner, null, null))
        setShaderFactory(factory)
    }
}

/*
 * A FrameLayout that holds one page and builds it only on its first attach. Before that, each
 * setter passes a key and value to c. build() then creates an options object from c.b(), merges in
 * the window's settings and creates wv and rv through j_2.a. It adds rv as its child, registers rv
 * with the window under options.w, and loads either the url or the data. After build, some setters
 * also push their change to the live webView.
 */
package com.uzmap.pkg.a;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.a_2;
import com.uzmap.pkg.uzcore.external.e;
import com.uzmap.pkg.uzcore.j_2;

/**
 * 承载单个页面的帧视图，附加到窗口时才创建页面内容
 */
public class d extends FrameLayout implements com.dorrobex.b.a.d
{
	/**
	 * Stays null until build finishes. Setters test it to decide whether to apply a change now or
	 * leave it for build.
	 */
	private a_2 webView;
	private e c;
	private boolean built = false;
	private final com.uzmap.pkg.uzcore.d.g window;
	
	public d( Context cx, com.uzmap.pkg.uzcore.d.g wind )
	{
		super( cx );
		window = wind;
		c = new e();
	}
	
	/**
	 * Builds the page once, on first attach, from the options gathered so far; built stops a
	 * re-attach from building it again.
	 */
	private void build()
	{
		if ( built )
		{
			return;
		}
		
		built = true;
		
		com.uzmap.pkg.uzcore.b.d settings = window.A();
		// Built from c.b(), so every value set before attachment feeds the page options.
		com.uzmap.pkg.uzcore.uzmodule.b.g options = new com.uzmap.pkg.uzcore.uzmodule.b.g( c.b() );
		options.setBaseUrl( window.t() );
		options.a( settings.p, settings.j(), settings.l() );
		
		boolean transparent = options.b( settings.n );
		
		a_2 wv = j_2.a( getContext(),
			window,
			2,
			options.w,
			transparent );
		
		wv.g( options.E );
		wv.setHorizontalScrollBarEnabled( options.c(settings.f_3) );
		wv.setVerticalScrollBarEnabled( options.d(settings.g_3) );
		wv.setOverScrollMode( options.S );
		wv.a( options.H );
		
		String h_auth = options.b( settings.r_2 );
		com.uzmap.pkg.uzcore.d.a rv = j_2.a( getContext(), wv, h_auth );
		rv.setLayoutParams( new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT) );
		rv.a( options.P );
		
		boolean bounces;
		// An explicit "bounces" option wins. For example, c(false) before attach gives false
		// whatever settings.e_3 holds.
		if( options.isNull("bounces") )
		{
			bounces = settings.e_3;
		}
		else
		{
			bounces = options.A;
		}
		rv.e( bounces );
		
		// When options.i() holds, rv starts INVISIBLE.
		if ( options.i() )
		{
			rv.a( options.d_4 );
			rv.setVisibility( View.INVISIBLE );
		}
		
		// Uses options.a(settings) when options.k() holds, and settings.f() otherwise.
		com.deepe.b.i.e.a( rv, options.k() ? options.a( settings ) : settings.f() );
		
		addView( rv );
		
		wv.e();
		wv.a( options.C );
		wv.c( options.D );
		
		// The view is registered with the window under options.w before any content is loaded.
		window.a( options.w, rv );
		
		String url = options.x_2;
		String data = options.y;
		// This is the same test that b and c use to ignore their input. When it holds for data,
		// the url is loaded with options.Q; otherwise url and data are passed together.
		if ( com.deepe.b.i.d.a( data ) )
		{
			wv.a( url, options.Q );
		}
		else
		{
			wv.a( url, data );
		}
		
		// Assigned last, so a setter called during build still finds webView null and only passes
		// its value to c.
		webView = wv;
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		build();
	}
	
	@Override
	public void a( String fn )
	{
		c.a( "name", fn );
	}
	
	@Override
	public void b( String url )
	{
		if ( com.deepe.b.i.d.a( url ) )
		{
			return;
		}
		c.a( "url", url );
		
		// Before attachment only the option is recorded, and it is applied when build() builds the
		// page.
		if ( webView != null )
		{
			webView.a( url, (com.uzmap.pkg.b.g.d) null );
		}
	}

	@Override
	public void c( String data )
	{
		if ( com.deepe.b.i.d.a( data ) )
		{
			return;
		}
		c.a( "data", data );
		
		if ( webView != null )
		{
			webView.a( (String) null, data );
		}
	}

	@Override
	public void a( com.dorrobex.b.a.b h )
	{
		c.a( "headers", h.e() );
	}

	@Override
	public void b( com.dorrobex.b.a.b p )
	{
		c.a( "pageParam", p.d() );
	}
	
	@Override
	public void d( boolean v )
	{
		c.a( "vScrollBarEnabled", v );
	}
	
	@Override
	public void e( boolean h )
	{
		c.a( "hScrollBarEnabled", h );
	}
	
	@Override
	public void d( String over )
	{
		c.a( "overScrollMode", over );
	}
	
	@Override
	public void e( String key )
	{
		c.a( "customRefreshHeader", key );
	}
	
	@Override
	public void c( boolean h )
	{
		c.a( "bounces", h );
	}
	
	/**
	 * Nothing is recorded for this flag.
	 */
	@Override
	public void b( boolean v )
	{
	}
	
	@Override
	public void a( boolean v )
	{
		c.a( "avm", v );
	}

	@Override
	public void f( boolean s )
	{
		c.a( "scaleEnabled", s );
		
		if ( webView != null )
		{
			webView.a( s );
		}
	}
	
	/**
	 * Setting the progress also turns showProgress on.
	 */
	@Override
	public void c( com.dorrobex.b.a.b p )
	{
		c.a( "showProgress", true );
		c.a( "progress", p.e() );
	}

	/**
	 * The value is always recorded, but a built page reloads only when r is true.
	 */
	@Override
	public void g( boolean r )
	{
		c.a( "reload", r );
		
		if ( webView != null )
		{
			if ( r )
			{
				webView.reload();
			}
		}
	}
	
	@Override
	public void h( boolean ret )
	{
		c.a( "allowEdit", ret );
		
		if ( webView != null )
		{
			webView.g( ret );
		}
	}
	
}

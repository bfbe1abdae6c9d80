#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape. Usage: placeholder_png.py out.png W H RRGGBBAA circle|rect"""
import zlib, struct, sys
def png(path, w, h, rgba, shape='circle'):
    rows=[]
    for y in range(h):
        row=b'\x00'
        for x in range(w):
            inside = True
            if shape=='circle':
                cx,cy=w/2-0.5,h/2-0.5; inside=(x-cx)**2+(y-cy)**2 <= (min(w,h)/2-1)**2
            row += bytes(rgba) if inside else b'\x00\x00\x00\x00'
        rows.append(row)
    raw=b''.join(rows)
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,h,8,6,0,0,0))+chunk(b'IDAT',zlib.compress(raw,9))+chunk(b'IEND',b'')
    open(path,'wb').write(data)
if __name__=='__main__':
    path,w,h,color,shape=sys.argv[1],int(sys.argv[2]),int(sys.argv[3]),sys.argv[4],sys.argv[5]
    c=bytes.fromhex(color)
    png(path,w,h,list(c),shape)

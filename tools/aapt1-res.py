#!/usr/bin/env python3
"""Makes a copy of an AAR's res/ readable by aapt v1: the aapt2 shorthand <id name="x"/> is written out,
layouts declare the ids they refer to,
android: attrs redeclared with a format lose it, and styleable attrs the API 29 framework lacks become local."""
import os, re, sys
res, fwattrs = sys.argv[1], set(open(sys.argv[2]).read().split())
for root, _, names in os.walk(res):
    if os.path.basename(root).startswith('layout'):
        # aapt v1 wants an id declared before an @id/ reference to it; @+id/ declares it where needed.
        for n in names:
            p = os.path.join(root, n)
            t = open(p, encoding='utf-8').read()
            if '"@id/' in t:
                open(p, 'w', encoding='utf-8').write(t.replace('"@id/', '"@+id/'))
        continue
    if not os.path.basename(root).startswith('values'):
        continue
    for n in names:
        p = os.path.join(root, n)
        t = open(p, encoding='utf-8').read()
        u = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', t)
        def attr(m):
            a = m.group(2)
            if a in fwattrs:
                return '<attr name="android:%s"%s' % (a, m.group(3))
            return '<attr name="android_%s" format="float"%s' % (a, m.group(3))
        u = re.sub(r'<attr (?:format="[^"]*" )?name="android:([A-Za-z0-9_]+)"(?: format="[^"]*")?(\s*/?>)',
                   lambda m: attr(type('M', (), {'group': lambda s, i: [None, None, m.group(1), m.group(2)][i]})()), u)
        if u != t:
            open(p, 'w', encoding='utf-8').write(u)
